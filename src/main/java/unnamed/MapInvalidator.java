/*
 * Three void callbacks; only the zoom one takes a float level.
 */
package unnamed;

public interface MapInvalidator {

    void invalidateScaleView();

    void invalidateCompassView();

    void invalidateZoomController(float zoomLevel);

}
