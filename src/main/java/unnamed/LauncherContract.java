package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Activity-result contracts. Kind 0 creates a JSON document named by the input and gives its Uri;
 * kind 1 opens a document of the input mime types and gives its Uri; kind 3 starts the input
 * intent and gives a ResultData (its result code).
 */
public final class LauncherContract extends ActivityResultContract<Object, Object> {
    public final byte kind;

    public LauncherContract(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Intent createIntent(Context context, Object input) {
        switch (kind) {
            case 0:
                return new Intent(Intent.ACTION_CREATE_DOCUMENT).setType("application/json")
                        .addCategory(Intent.CATEGORY_OPENABLE).putExtra(Intent.EXTRA_TITLE, (String) input);
            case 1:
                return new Intent(Intent.ACTION_OPEN_DOCUMENT).setType("*/*")
                        .addCategory(Intent.CATEGORY_OPENABLE).putExtra(Intent.EXTRA_MIME_TYPES, (String[]) input);
            default:
                return (Intent) input;
        }
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        switch (kind) {
            case 0:
            case 1:
                return intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            default:
                return new ResultData(resultCode);
        }
    }
}
