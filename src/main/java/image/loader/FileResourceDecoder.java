/*
 * Glide decoder that passes a File through unchanged, ignoring the requested width, height and
 * options.
 */
package image.loader;

import androidx.annotation.NonNull;

import java.io.File;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

/**
 * 将 File 原样包装为 File 资源的解码器
 */
public class FileResourceDecoder implements ResourceDecoder<File, File>{
    @Override
    public Resource<File> decode(@NonNull File source, int width, int height, @NonNull Options options) {
        return new FileResource(source);
    }
    @Override
    public boolean handles(@NonNull File source, @NonNull Options options) {
        // Accepts every source, whatever its options.
        return true;
    }
}
