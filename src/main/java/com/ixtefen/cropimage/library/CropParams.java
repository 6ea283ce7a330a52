package com.ixtefen.cropimage.library;

/**
 * What to crop and how: the source image file, the output file, JPEG quality, the largest size
 * the source is loaded at, the output size (its aspect is the crop frame's), and the colour shown
 * where the frame reaches past the image.
 */
public class CropParams {

    String source;
    String output;
    int quality = 90;
    int maxWidth;
    int maxHeight;
    int outputWidth;
    int outputHeight;
    int backgroundColor;

    public CropParams source(String path) {
        source = path;
        return this;
    }

    public CropParams output(String path) {
        output = path;
        return this;
    }

    public CropParams quality(int quality) {
        this.quality = quality;
        return this;
    }

    public CropParams maxSize(int width, int height) {
        maxWidth = width;
        maxHeight = height;
        return this;
    }

    public CropParams outputSize(int width, int height) {
        outputWidth = width;
        outputHeight = height;
        return this;
    }

    public CropParams backgroundColor(int color) {
        backgroundColor = color;
        return this;
    }
}
