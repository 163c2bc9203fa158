package unnamed;

import android.widget.Toast;

import app.live.ui.DialogHelper;

import java.io.File;
import java.io.FileOutputStream;

public final class CacheWriteTask
  implements Runnable
{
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
              Toast.makeText((DialogHelper) this.payload, (String) this.value, 1).show();
              break;
          case 1:
              // Write the SVGA bytes into the cache file; remove the file if that fails.
              File file;
              FileOutputStream fos;
              String cacheKey = ((l2.s.a.q) this.value).c_3;
              p2.r.c.i.f(cacheKey, "cacheKey");

              StringBuilder sb = new StringBuilder();

              if (!p2.r.c.i.a(l2.s.a.d.b_3, "/")) {
                  String dirPath = l2.s.a.d.b_3;
                  File dir = new File(dirPath);
                  if (!dir.exists()) {
                      dir.mkdirs();
                  }
              }

              sb.append(l2.s.a.d.b_3);
              sb.append(cacheKey);
              sb.append(".svga");
              String sbStr = sb.toString();

              File cacheFile = new File(sbStr);
              file = null;

              try {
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
                  p2.r.c.i.f(tag, "tag");
                  p2.r.c.i.f(msg, "msg");
                  p2.r.c.i.f(e, "error");
                  if (l2.s.a.c0.f.b.b) {
                      p2.r.c.i.f(tag, "tag");
                  }
                  cacheFile.delete();
              }
              break;
          case 2:
              n2.b.q.a.x((p2.o.e) this.payload).c(n2.b.q.a.p((Exception) this.value));
              break;
          default:
              throw null;
      }
  }
}
