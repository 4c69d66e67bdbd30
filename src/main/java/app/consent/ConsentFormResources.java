/*
 * Holds a consent form's URL and HTML in two final fields.
 */
package app.consent;

public final class ConsentFormResources {
  public final String url;
  public final String html;

  public ConsentFormResources(String url, String html) {

    this.url = url;
    this.html = html;
  }

}
