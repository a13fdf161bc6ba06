package com.zenvafen.translateconnect.core.automic;

/**
 * States of one side of an automic conversation, moved by AutomicStatusManager.
 */
public enum AutomicStatus {
    WAITING,
    LISTENING,
    LISTENING_AND_RECEIVING,
    PLAYING
}
