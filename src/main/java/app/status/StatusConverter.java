/*
 * Subtracts one from a type to get the code that is stored.
 */
package app.status;

/**
 * A saved file's type (2 saved into MediaStore, 3 written to a picked document) to the code the
 * request JSON stores (1 and 2); SavingService gives a target Uri to code 2 only.
 */
public final class StatusConverter {
    /**
     * Example: type 2 gives 1 and type 3 gives 2, while type 1, the unreadable row, gives 0.
     */
    public static int toStatus(int type) {
        return type - 1;
    }
}
