// Stand-in for SlashBlade's blade state, the value of the BLADE_STATE_DATA component.
package mods.flammpfeil.slashblade.capability.slashblade;

public class SlashBladeState {
    private int killCount;

    public int getKillCount() {
        return killCount;
    }
}
