/*
 * Runs one of three deferred actions chosen by kind: showing a long toast, writing SVGA bytes to
 * the cache file for a decode's cache key, or resuming a coroutine continuation with a failure.
 * The payload and value fields change meaning with kind, so whoever builds the task must pair each
 * kind with the matching argument types, or run throws ClassCastException.
 */
package unnamed;

import android.widget.Toast;

import app.live.ui.DialogHelper;

import java.io.File;
import java.io.FileOutputStream;

public final class CacheWriteTask
  implements Runnable
{
  /**
   * Selects the branch in run: 0 toast, 1 cache write, 2 continuation failure.
   */
  public final int kind;
  public final Object payload;
  public final Object value;

  public CacheWriteTask(int kind, Object payload, Object value) {
    this.kind = kind; this.payload=payload;this.value=value;
  }

  @Override
  public final void run() {
      switch (this.kind){
          case 0:
              // Duration 1 is Toast.LENGTH_LONG; payload serves as the Context and value as the
              // text.
              Toast.makeText((DialogHelper) this.payload, (String) this.value, 1).show();
              break;
          case 1:
              // Write the SVGA bytes into the cache file; remove the file if that fails.
              File file;
              FileOutputStream fos;
              String cacheKey = ((com.opensource.svgaplayer.SVGAParser$decodeFromInputStream$1) this.value).$cacheKey;

              File cacheFile = com.opensource.svgaplayer.SVGACache.INSTANCE.buildSvgaFile(cacheKey);
              file = null;
              fos = null;

              try {
                  // file stays null for an existing cache file, so createNewFile runs only for a
                  // new one; an existing file is truncated and overwritten by the stream below.
                  if (!cacheFile.exists()) {
                      file = cacheFile;
                  }

                  if (file != null) {
                      file.createNewFile();
                  }

                  fos = new FileOutputStream(cacheFile);
                  byte[] bytes = (byte[]) this.payload;
                  fos.write(bytes);
              } catch (Exception e) {
                  String tag = "SVGAParser";
                  String msg = "create cache file fail.";
                  com.opensource.svgaplayer.utils.log.LogUtils.INSTANCE.error(tag, msg, e);
                  cacheFile.delete();
              } finally {
                  // Close failures are swallowed so they cannot hide the outcome of the write.
                  if (fos != null) {
                      try {
                          fos.close();
                      } catch (Exception ignored) {
                      }
                  }
              }
              break;
          case 2:
              // intercepted hands the resume to the continuation's dispatcher, and createFailure
              // makes the suspended call throw value there.
              kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted((kotlin.coroutines.Continuation) this.payload).resumeWith(kotlin.ResultKt.createFailure((Exception) this.value));
              break;
          default:
              // Any kind other than 0, 1 or 2 raises NullPointerException.
              throw null;
      }
  }
}
