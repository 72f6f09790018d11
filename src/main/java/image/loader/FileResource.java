package image.loader;

import java.io.File;

import holder.BytesResource;

/**
 * Carries the File object itself as the BytesResource payload.
 */
public class FileResource extends BytesResource<File>{
    public FileResource(File source) {
        super(source);
    }
}
