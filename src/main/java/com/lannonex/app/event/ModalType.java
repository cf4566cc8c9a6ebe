/*
 * Kinds of modal dialog, from message and button layouts to progress, map and fullscreen views.
 */
package com.lannonex.app.event;

public enum ModalType {
    OK_BUTTON,
    SUCCESS_MESSAGE,
    FAIL_MESSAGE,
    MESSAGE,
    SUBMIT_CANCEL_BUTTON,
    FULLSCREEN_OK_BUTTON,
    FULLSCREEN_IMAGE,
    PROGRESS,
    MAP,
    DELETE_SHOPPING_LIST_ITEM,
    GET_A_NUMBER,
    SUBSCRIPTION_ACTIVATED

}
