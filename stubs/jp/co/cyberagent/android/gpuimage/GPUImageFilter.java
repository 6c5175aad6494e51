// Stand-in for the GPUImage 1.x class location (not served): GPUImage 2.x, which is served, keeps
// this filter in the .filter package; the app names the 1.x location, so this class is that one.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageFilter extends jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter {

    /** The pass-through filter. */
    public GPUImageFilter() {
        super();
    }

    /** A filter of its own shaders, as in 1.x. */
    public GPUImageFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }
}
