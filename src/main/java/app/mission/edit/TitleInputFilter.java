package app.mission.edit;

import android.text.InputFilter;
import android.text.Spanned;

import app.ui.callback.AppUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Accepts an edit only if the whole resulting title is letters and digits and fits six units.
 */
public final class TitleInputFilter implements InputFilter {
   public final TitleViewHolder holder;

   public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
      Intrinsics.checkNotNullParameter(source, "source");
      Intrinsics.checkNotNullParameter(dest, "dest");
      this.holder.charCount = 0;
      // Checks the full text after the edit, not just the inserted part, so a paste is judged as a
      // whole.
      StringBuilder builder = new StringBuilder(dest);
      builder.replace(dstart, dend, source.toString());
      this.holder.titleBuffer.setLength(0);

      for (int index = 0; index < builder.length(); index++) {
         char ch = builder.charAt(index);
         if (Character.isWhitespace(ch)) {
            // Returning "" rejects the entire edit. Returning null, at the end, accepts it
            // unchanged.
            return "";
         }
         if (!Character.isLetterOrDigit(ch)) {
            return "";
         }

         // Chinese characters take two units of the six-unit title limit
         holder.charCount += AppUtils.isChinese(String.valueOf(ch)) ? 2 : 1;
         if (holder.charCount <= 6) {
        	 StringBuilder build = holder.titleBuffer;
        	 build.insert(build.length(), ch);
         } else if (holder.charCount > 6) {
            // Four Latin letters followed by two Chinese characters count 1, 2, 3, 4, 6, 8, so the
            // buffer keeps the first five characters.
            // Only typed characters that fit at the end are kept; an edit before the end is refused.
            int kept = holder.titleBuffer.length();
            if (kept <= dstart || dend < dest.length()) {
               return "";
            }
            return holder.titleBuffer.subSequence(dstart, kept);
         }
      }

      return null;
   }

   public TitleInputFilter(TitleViewHolder holder) {
      this.holder = holder;
   }
}
