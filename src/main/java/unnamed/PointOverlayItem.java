/*
 * Overlay item holding a float point, recycled through a static ObjectPool built with 1024, using
 * obtain and recycle. apply turns the point into an offset from the view centre, or from the
 * anchor when useAnchor is set, and passes that offset to the map state.
 */
package unnamed;

import com.autonavi.ae.gmap.GLMapState;
import com.autonavi.amap.mapcore.IPoint;

public class PointOverlayItem extends BaseOverlayItem {

    public  float                                 x;

    public  float                                 y;

    /*
     * 内存池
     */
    public static final ObjectPool<PointOverlayItem> pool  = new ObjectPool<PointOverlayItem>(1024);
    /**
     * 实例数
     */
    public static int                                 instanceCount = 0;

    public PointOverlayItem(int icon, float inputx, float inputy){
        super(icon);
        x = 0;
        y = 0;
        x = inputx;
        y = inputy;

        // Counts constructions only, so reuse through obtain leaves the count unchanged.
        instanceCount++;
    }

    /**
     * 创建一个PointOverlayItem实例，通过内存池实现节省申请内存的目的，必须辅助
     * {@link #recycle()}方法将创建的实例放入内存池中
     */
    public static synchronized PointOverlayItem obtain(int icon, float inputx, float inputy ) {
        // A new item is built whenever the pool hands back null.
        PointOverlayItem item = pool.acquire();
        if (item == null) {
            item = new PointOverlayItem(icon, inputx, inputy);
        } else {
            // A pooled item is reset before its icon and point are set again.
            item.reset();
            item.reinitialize(icon, inputx, inputy);
        }

        return item;
    }

    @Override
    public void apply(GLMapState mapState) {
        int nX = (int) this.x;
        int nY = (int) this.y;
        // Shifting right halves the width. With viewWidth 800 and x 300, nDx is 400 and nX becomes
        // 100.
        float nDx = viewWidth >> 1;
        float nDy = viewHeight >> 1;
        if(useAnchor) {
            nDx = this.anchorX;
            nDy = this.anchorY;
        }
        nX = (int) (nDx - nX);
        nY = (int) (nDy - nY);
        IPoint mOffsetCache = IPoint.c();

        computeOffset(mapState, nX, nY, mOffsetCache);
        mapState.w(mOffsetCache.x, mOffsetCache.y);
        mapState.q();
        mOffsetCache.f();
    }

    /**
     * 将PointOverlayItem对象放入内存池中，避免重复对象的创建，在创建节点后对其操作完成后必须调用此方法。
     */
    public void recycle() {
        pool.release(this);
    }

    /**
     * 重新初始化PointOverlayItem
     */
    public final void reinitialize(int icon, float inputx, float inputy) {
        setIcon(icon);
        x = inputx;
        y = inputy;
    }

}
