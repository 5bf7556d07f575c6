/*
 * Caches bitmaps decoded from drawable resources in a static LruCache whose budget is counted in
 * kilobytes. Entries are WeakReferences, so the garbage collector can still clear an entry's
 * bitmap. On a miss, LruCache calls create, which decodes the resource with the shared ARGB_4444
 * options, so get both reads and fills the cache. The LruCache is built once when the class loads,
 * and the public methods are reached through the singleton returned by cache().
 */
package com.solrolor.www.lib.tools.cache;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.util.LruCache;

import com.solrolor.www.lib.app.SApplication;
import com.solrolor.www.lib.tools.log.ULog;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class ResLruMemoryCache{
    static final String TAG = ResLruMemoryCache.class.getSimpleName();
    private static final LruCache<Integer, WeakReference<Bitmap>> memoryCache;

    static{
        // The budget is a quarter of the heap currently allocated, in KB: with 64 MB allocated,
        // 65536 KB / 4 gives 16384 KB.
        long maxSize = Runtime.getRuntime().totalMemory() / 1024 / 4;
        ULog.imt(TAG, "Res Lru Memory Cache max size :%s k", maxSize);
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_4444;
        memoryCache = new LruCache<Integer, WeakReference<Bitmap>>((int)maxSize){

            final Resources resources = SApplication.getAppContext().getResources();
            // Remembers the size first reported for each reference, keyed by reference identity,
            // so the size LruCache subtracts on removal equals the one it added, even after the
            // bitmap is cleared or recycled.
            final Map<WeakReference<Bitmap>, Integer> sizes = new WeakHashMap<>();

            @Override
            protected void entryRemoved(boolean evicted, Integer key, WeakReference<Bitmap> oldValue, WeakReference<Bitmap> newValue){
                // Evictions, whether from size pressure or evictAll, only log the bitmap, while
                // removals through remove or a put that replaces a key recycle it.
                if(evicted){
                    if(oldValue != null && oldValue.get() != null){
                        ULog.imt(TAG, "%s->%s kb recycled", key, (oldValue.get().getRowBytes() * oldValue.get().getHeight()) / 1024);
                    }
                }else{
                    if(oldValue != null && oldValue.get() != null && !oldValue.get().isRecycled()){
                        oldValue.get().recycle();
                        ULog.it(TAG, "bitmap recycled");
                    }
                }
            }

            @Override
            protected int sizeOf(Integer key, WeakReference<Bitmap> value){
                int sizeKb;
                Integer known = value != null ? sizes.get(value) : null;
                if(known != null){
                    sizeKb = known;
                }else if(value != null && value.get() != null && !value.get().isRecycled()){
                    sizeKb = (value.get().getRowBytes() * value.get().getHeight()) / 1024;
                }else{
                    // A cleared or recycled bitmap with no remembered size counts as 1, the
                    // LruCache default.
                    sizeKb = super.sizeOf(key, value);
                }
                if(value != null && known == null){
                    sizes.put(value, sizeKb);
                }
                return sizeKb;
            }

            @Override
            protected WeakReference<Bitmap> create(Integer key){
                Bitmap bmp = BitmapFactory.decodeResource(resources, key, options);
                return new WeakReference<>(bmp);
            }
        };
    }

    public static ResLruMemoryCache cache(){
        return Holder.CACHE;
    }

    public Bitmap get(@DrawableRes @NonNull int resId){
        WeakReference<Bitmap> wr;
        // Returns null when the reference was cleared or its bitmap recycled, so callers never get
        // a dead bitmap.
        return (((wr = memoryCache.get(resId)) != null) && (wr.get() != null) && !wr.get().isRecycled()) ? wr.get() : null;
    }

    public void put(@DrawableRes int resId, @NonNull Bitmap bmp){
        // snapshot checks for an existing entry without marking it recently used or triggering
        // create, so an id already cached keeps its current bitmap.
        if(memoryCache.snapshot().get(resId) == null && bmp != null && !bmp.isRecycled()){
            memoryCache.put(resId, new WeakReference<Bitmap>(bmp));
        }
    }

    public void remove(@DrawableRes int resId, Object placeHolder){
        WeakReference<Bitmap> bmp = memoryCache.remove(resId);
        if(bmp != null && bmp.get() != null && !bmp.get().isRecycled()){
            bmp.get().recycle();
            bmp.clear();
        }
    }

    public void remove(@DrawableRes int... resIds){
        if(resIds != null){
            WeakReference<Bitmap> bmp;
            for(int i = 0; i < resIds.length; i++){
                bmp = memoryCache.remove(resIds[i]);
                if(bmp != null && bmp.get() != null && !bmp.get().isRecycled()){
                    bmp.get().recycle();
                    bmp.clear();
                    ULog.it(TAG, "bitmap... recycled");
                }
            }
        }
    }

    public void clear(){
        if(memoryCache.size() > 0){
            memoryCache.evictAll();
        }
    }

    private static final class Holder{
        /**
         * Holder delays creating the instance until cache() is first called.
         */
        private static final ResLruMemoryCache CACHE = new ResLruMemoryCache();
    }
}
