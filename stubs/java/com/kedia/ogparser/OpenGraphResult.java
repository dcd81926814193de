// Stand-in for OpenGraphParser (com.github.Priyansh-Kedia:OpenGraphParser), which no registry here serves:
// the Open Graph fields read from a page.
package com.kedia.ogparser;

public class OpenGraphResult {
    private final String title;
    private final String description;
    private final String url;
    private final String image;
    private final String siteName;
    private final String type;

    public OpenGraphResult(String title, String description, String url, String image, String siteName, String type) {
        this.title = title;
        this.description = description;
        this.url = url;
        this.image = image;
        this.siteName = siteName;
        this.type = type;
    }

    /** og:title */
    public String getTitle() {
        return title;
    }

    /** og:description */
    public String getDescription() {
        return description;
    }

    /** og:url */
    public String getUrl() {
        return url;
    }

    /** og:image, as written in the page (it may be protocol-relative, e.g. //host/a.png). */
    public String getImage() {
        return image;
    }

    /** og:site_name */
    public String getSiteName() {
        return siteName;
    }

    /** og:type */
    public String getType() {
        return type;
    }
}
