package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

/** Wraps a {@link ContentInfo} object. */
public interface ContentInfoWrapper {

  /** Wraps the source argument. */
  int getSource();

  /** Wraps the clip argument. */
  ClipData getClip();

  /** Wraps the flags argument. */
  int getFlags();

  /** Returns the instance wrapped by the wrapper class. */
  ContentInfo getContentInfo();
}
