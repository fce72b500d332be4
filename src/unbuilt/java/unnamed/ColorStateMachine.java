/*
 * Declares abstract title, subtitle, menu and custom-view operations alongside a stream cipher
 * whose key stream comes from subclass hooks. getNonceLength fixes the accepted nonce size, and
 * initState builds the 16-word starting state from nonce words and a block counter.
 * getKeyStreamBlock mixes a copy of that state with ChaChaUtil.shuffleState, adds the original
 * back and writes the 16 words little-endian into 64 bytes. encrypt asks for one such block per 64
 * bytes of input and XORs it in.
 */
package unnamed;

import android.view.MenuInflater;
import android.view.View;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;

public abstract class ColorStateMachine {
  public Object payload;
  // When set, the keystream counter starts one block later.
  public boolean flag;

  /**
   * Sets the subtitle.
   *
   * @param subtitle The subtitle to set
   */
  public abstract void setSubtitle(CharSequence subtitle);

  public abstract void setSubtitle(int resId);

  public abstract void setTitleOptional(boolean titleOptional);

  public abstract boolean isTitleOptional();

  public abstract void setCustomView(View view);

  public abstract View getCustomView();

  public abstract void finish();

  public abstract void invalidate();

  public abstract int getNonceLength();

  public abstract int[] initState(int[] nonce, int counter);

  public abstract MenuInflater getMenuInflater();

  /**
   * Sets the title.
   *
   * @param title Title to set
   * @see #setTitle(int)
   */
  public abstract void setTitle(CharSequence title);

  public abstract void setTitle(int resId);

  public abstract CharSequence getTitle();

  public abstract CharSequence getSubtitle();

  public abstract ModeMenu getMenu();

  public ByteBuffer getKeyStreamBlock(int blockCount, byte[] nonce) {
    int[] state = initState(ChaChaUtil.toIntArray(nonce), blockCount);
    int[] workingState = state.clone();
    ChaChaUtil.shuffleState(workingState);
    // Adding the unmixed state back word by word, with int overflow wrapping, gives the block
    // output.
    for (int i = 0; i < 16; i++) {
      state[i] += workingState[i];
    }
    ByteBuffer keyStream = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
    keyStream.asIntBuffer().put(state, 0, 16);
    return keyStream;
  }

  public void encrypt(byte[] nonce, ByteBuffer ciphertext, ByteBuffer plaintext)
      throws GeneralSecurityException {
    // Checked before any output is written.
    if (nonce.length != getNonceLength()) {
      throw new GeneralSecurityException(
          StringUtil.concat(getNonceLength(), "The nonce length (in bytes) must be "));
    }
    int input_size = plaintext.remaining();

    // Runs input_size / 64 + 1 times: 130 bytes use blocks 0 and 1 in full and 2 bytes of block 2,
    // while 128 bytes run a third pass covering 0 bytes.
    for (int counter = 0; counter < (input_size / 64 + 1); counter++) {
      ByteBuffer key_stream = getKeyStreamBlock(counter + (flag ? 1 : 0), nonce);
      // The last block only covers the remaining bytes.
      if (counter == input_size / 64) {
        ByteOps.xor(ciphertext, plaintext, key_stream, input_size % 64);
      } else {
        ByteOps.xor(ciphertext, plaintext, key_stream, 64);
      }
    }
  }
}
