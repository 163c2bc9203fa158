/*
 * Keeps up to 16 PdfPage objects, created from the current document's handle and held through soft
 * references keyed by zero-based page index. document must be set before getPage, because a cache
 * miss reads document.docHandle. The recency queue and the map change together, so each queued
 * index has a map entry.
 */
package u2.pdfcache;

import android.content.ContentResolver;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import org.vudroid.pdfdroid.codec.PdfDocument;
import org.vudroid.pdfdroid.codec.PdfPage;

import u2.pdfcache.codec.PdfCodec;

public class PdfPageCache implements PdfSource {

    public ContentResolver contentResolver;

    public final PdfCodec codecSource;

    public PdfDocument document;

    public final HashMap<Integer, SoftReference<PdfPage>> pageCache;

    public Queue<Integer> recentPages;

    public PdfPage getPage(int pageIndex) {
        // A miss is either an index never loaded or one whose soft reference the garbage collector
        // has cleared; both cases create the page again.
        if (!pageCache.containsKey(pageIndex) || pageCache.get(pageIndex).get() == null) {
            // pageIndex is zero-based, but PdfPage.createPage receives it plus one: index 0 requests page
            // 1.
            pageCache.put(pageIndex, new SoftReference<PdfPage>(PdfPage.createPage(document.docHandle, pageIndex + 1)));
            // This removes the index value, not a position, and then appends it, so a reloaded
            // page moves to the tail of the queue.
            recentPages.remove(Integer.valueOf(pageIndex));
            recentPages.offer(pageIndex);
            // keep at most 16 pages; recycle the oldest one
            if (recentPages.size() > 16) {
                Integer removedPage = recentPages.poll();
                PdfPage removedPdfPage = pageCache.remove(removedPage).get();
                // The evicted reference may already be cleared. A page is only recycled when it is
                // still reachable.
                if (removedPdfPage != null) {
                    removedPdfPage.recycle();
                }
            }
        }
        return pageCache.get(pageIndex).get();
    }

    public PdfPageCache(PdfCodec codecSource) {
        Executors.newSingleThreadExecutor();
        new ConcurrentHashMap<>();
        pageCache = new HashMap<>();
        recentPages = new LinkedList<>();
        this.codecSource = codecSource;
    }


}
