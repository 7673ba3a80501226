package wayoftime.bloodmagic.block.enums;

// Replacement for Blood Magic's rune types.
public enum BloodRuneType { BLANK }
