/*
 * Immutable value that outputsAnalyze creates for each class and that ResultView and
 * outputsToUserText read. There, clsResult is true when score >= 0.5.
 */
package renbevio.app.com.renbevio.main.camera.pytorch;

/**
 * One class the on-device network was asked about: its name, its score and whether the picture
 * shows it.
 */
public class Result {

    private final String clsName;
    private final float score;
    private final boolean clsResult;

    public Result(String clsName, float score, boolean clsResult) {
        this.clsName = clsName;
        this.score = score;
        this.clsResult = clsResult;
    }

    public String getClsName() {
        return clsName;
    }

    public float getScore() {
        return score;
    }

    public boolean isClsResult() {
        return clsResult;
    }
}
