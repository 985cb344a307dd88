/*
 * Stand-in for org.pytorch.Module (PyTorch Android lite 1.12.2), whose natives are built for Android only and do not
 * load on a Linux JVM. It loads no network: load needs the model file to exist, and forward answers the output the
 * project's classification model gives, a dictionary of class name to score tensor, with no class in it (nothing
 * detected). The library's own IValue, Tensor and TensorImageUtils are plain Java and stay in use.
 */
package org.pytorch;

import java.io.File;
import java.util.HashMap;

public class Module {

    private final String path;

    private Module(String path) {
        this.path = path;
    }

    public static Module load(String modelPath) {
        if (!new File(modelPath).isFile()) {
            throw new IllegalArgumentException("Model file not found: " + modelPath);
        }
        return new Module(modelPath);
    }

    public IValue forward(IValue... inputs) {
        if (path == null) {
            throw new IllegalStateException("Module destroyed");
        }
        return IValue.dictStringKeyFrom(new HashMap<>());
    }

    public void destroy() {
    }
}
