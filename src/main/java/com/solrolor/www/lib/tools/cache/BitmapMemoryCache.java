/*
 * Process-wide cache of decoded bitmaps keyed by drawable resource id, held in a static HashMap
 * that is read and written only under _lock. Bitmaps leave the cache through cache, which
 * replaces, and remove, which deletes, and both recycle the displaced bitmap after the lock is
 * released. get with a Creator fills misses lazily, while cache stores a bitmap the caller has
 * already decoded.
 */
package com.solrolor.www.lib.tools.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.DrawableRes;

import com.solrolor.www.lib.app.SApplication;
import com.solrolor.www.lib.tools.log.ULog;

import java.util.HashMap;
import java.util.Map;

public class BitmapMemoryCache{

    static final String TAG = BitmapMemoryCache.class.getSimpleName();
    private static final Map<Integer, Bitmap> cache = new HashMap<>();
    private static final Object _lock = new Object();

    public final static Bitmap get(@DrawableRes int mipmapId){
        synchronized(_lock){
            return cache.get(mipmapId);
        }
    }

    /**
     * The creator runs outside the lock, so two threads missing the same id can both create; the
     * later creation is recycled and the bitmap already cached is returned instead.
     */
    public final static Bitmap get(@DrawableRes int mipmapId, Creator creator){
        Bitmap bmp;
        synchronized(_lock){
            bmp = cache.get(mipmapId);
        }
        // A null creator, or a creator that returns null, leaves the cache unchanged and returns
        // null.
        if(bmp == null && (null != creator)){
            Bitmap created = creator.create(mipmapId);
            if(created != null){
                synchronized(_lock){
                    bmp = cache.get(mipmapId);
                    if(bmp == null){
                        cache.put(mipmapId, created);
                        bmp = created;
                    }
                }
                // The logged size uses integer division, so a bitmap with 4096-byte rows and 1024
                // rows logs 4, and anything under 1 MB logs 0.
                if(bmp != created) created.recycle();
                else ULog.imt("BITMAP", "size=%s mb", created.getRowBytes() * created.getHeight() / 1024 / 1024);
            }
        }
        return bmp;
    }

    public static void cache(@DrawableRes int mipmapId, Bitmap bmp){
        Bitmap old;
        synchronized(_lock){
            old = cache.put(mipmapId, bmp);
        }
        // A null bmp is still stored, and get treats it like a miss, so get with a creator can
        // later replace it.
        if(old != null && !old.isRecycled()) old.recycle();
        if(bmp != null){
            ULog.imt("BITMAP", "size=%s mb", bmp.getRowBytes() * bmp.getHeight() / 1024 / 1024);
        }
    }

    public static void remove(@DrawableRes int mipmapId, Object placeHolder){
        Bitmap old;
        synchronized(_lock){
            old = cache.remove(mipmapId);
        }
        if(old != null && !old.isRecycled()){
            old.recycle();
            ULog.imt(TAG, "%s recycled...", mipmapId);
        }
    }

    public static void remove(@DrawableRes int... mipmapIds){
        if(mipmapIds != null){
            for(int id : mipmapIds){
                remove(id, null);
            }
        }
    }

    public interface Creator{
        Bitmap create(@DrawableRes int mipmapId);
    }

    public static class DefaultCreator implements Creator{

        /**
         * Passed to BitmapFactory unchanged, so its settings decide how each resource is decoded,
         * and null gives the decoder defaults.
         */
        private BitmapFactory.Options options;

        public DefaultCreator(BitmapFactory.Options options){
            this.options = options;
        }

        @Override
        public Bitmap create(@DrawableRes int mipmapId){
            return BitmapFactory.decodeResource(SApplication.getAppContext().getResources(), mipmapId, options);
        }
    }
}
