package com.ELRENO.cgdapp.callbacks;

// Answers of the app's dialogs: each caller overrides only the pair its dialog uses
public interface DialogCallback {

    default void onConfirm() {
    }

    default void onCancel() {
    }

    default void onPositiveClick() {
    }

    default void onNegativeClick() {
    }

    default void onContinue() {
    }

    default void onChangeMobileNo() {
    }
}
