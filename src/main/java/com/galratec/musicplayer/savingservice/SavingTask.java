/*
 * Holds one mutable SavedFile reference, which stays null until something assigns it.
 */
package com.galratec.musicplayer.savingservice;

import app.savedfiles.SavedFile;

/** A saving job; IndexedAction kind 3 deletes its SavedFiles row by savedFile's id. */
public class SavingTask {
    public SavedFile savedFile;
}
