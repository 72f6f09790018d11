package image.loader;

import androidx.annotation.NonNull;

import java.io.File;

import resource.Resource;

import decode.DecodeOptions;
import decode.ResourceDecoder;

/**
 * 将 File 原样包装为 File 资源的解码器
 */
public class FileResourceDecoder implements ResourceDecoder<File, File>{
    /**
     * Width, height and options are ignored, so no decoding or resizing happens. The file itself
     * becomes the resource.
     */
    @Override
    public Resource<File> decode(@NonNull File source, int width, int height, @NonNull DecodeOptions options) {
        return new FileResource(source);
    }
    /**
     * Accepts every file.
     */
    @Override
    public boolean handles(@NonNull File source, @NonNull DecodeOptions options) {
        return true;
    }
}
