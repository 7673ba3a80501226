package wayoftime.bloodmagic.altar;

// Replacement for Blood Magic's altar interface.
public interface IBloodAltar {
    void sacrificialDaggerCall(int amount, boolean isSacrifice);

    void startCycle();
}
