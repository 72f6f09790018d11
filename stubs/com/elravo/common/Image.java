// Stand-in for the Noah ad SDK's ad image (plug-in SDK com.elravo.common.Image). The blank ad has
// no images, so none is ever made.
package com.elravo.common;

public class Image {
    private String url;
    private int width;
    private int height;

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
