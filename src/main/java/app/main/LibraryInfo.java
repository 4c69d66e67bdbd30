/*
 * Holds one entry of the licences dialog in final fields set once by the constructor; the
 * developer list is kept as the same list object passed in.
 */
package app.main;

import java.util.List;

/** One open-source library listed in the licences dialog (assets licenses/index.json). */
public final class LibraryInfo {
    public final String name;
    public final String description;
    /**
     * The license is a LicenseSource object, kept apart from the free-text licenseNote.
     */
    public final LicenseSource license;
    public final String licenseNote;
    public final String website;
    public final List<String> developers;

    public LibraryInfo(String name, String description, LicenseSource license, String licenseNote, String website, List<String> developers) {
        this.name = name;
        this.description = description;
        this.license = license;
        this.licenseNote = licenseNote;
        this.website = website;
        this.developers = developers;
    }
}
