// Stand-in for AndroidX work Logger.tagWithPrefix under a renamed name (not served here): a log
// tag "WM-" + name, cut to the 23 characters a tag may have.
package logging;

public final class LogTags {
    private LogTags() {
    }

    public static String tag(String name) {
        String tag = "WM-" + name;
        return tag.length() > 23 ? tag.substring(0, 23) : tag;
    }
}
