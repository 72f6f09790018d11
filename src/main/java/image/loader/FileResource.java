/*
 * Glide resource that holds a File as is, for use by FileResourceDecoder.
 */
package image.loader;

import java.io.File;

import com.bumptech.glide.load.resource.SimpleResource;

public class FileResource extends SimpleResource<File>{
    public FileResource(File source) {
        super(source);
    }
}
