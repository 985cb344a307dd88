/*
 * Stand-in for org.pytorch.Module (PyTorch Android lite 1.12.2), whose natives are built for Android only and do not
 * load on a Linux JVM. It runs no network: load needs the model file to exist and reads it as the class names the
 * model answers, one a line; forward gives the output the project's classification model gives, a dictionary of class
 * name to score tensor, each class scored with the share of the input's values above zero (the bright part of a
 * normalised picture). The library's own IValue, Tensor and TensorImageUtils are plain Java and stay in use.
 */
package org.pytorch;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Module {

    private final String path;
    private final List<String> classes;

    private Module(String path, List<String> classes) {
        this.path = path;
        this.classes = classes;
    }

    public static Module load(String modelPath) {
        if (!new File(modelPath).isFile()) {
            throw new IllegalArgumentException("Model file not found: " + modelPath);
        }
        try {
            return new Module(modelPath, Files.readAllLines(new File(modelPath).toPath(), StandardCharsets.ISO_8859_1));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public IValue forward(IValue... inputs) {
        if (path == null) {
            throw new IllegalStateException("Module destroyed");
        }
        float[] input = inputs[0].toTensor().getDataAsFloatArray();
        int bright = 0;
        for (float value : input) {
            if (value > 0) bright++;
        }
        Map<String, IValue> scores = new HashMap<>();
        for (String name : classes) {
            if (!name.isBlank()) scores.put(name, IValue.from(Tensor.fromBlob(new float[]{(float) bright / input.length}, new long[]{1})));
        }
        return IValue.dictStringKeyFrom(scores);
    }

    /**
     * Frees nothing and leaves path set, so forward still runs after it; the library's destroy
     * releases the native module.
     */
    public void destroy() {
    }
}
