package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Library-only remainder of MainMenuItemClickHandler: tag 0, the AppCompat alert dialog's item
 * list click. No app code creates this tag.
 */
public final class MainMenuItemClickHandler implements AdapterView.OnItemClickListener
{
	public final Object secondaryParam;
	public final Object primaryParam;
	public final byte tag;

	public MainMenuItemClickHandler(Object primaryParam, Object secondaryParam, byte tag)
	{
		this.tag = tag;
		this.primaryParam = primaryParam;
		this.secondaryParam = secondaryParam;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int index, long id)
	{
		switch(tag)
		{
			case 0 ->
			{
				DialogListener listener = (DialogListener) primaryParam;
				listener.onClickListener.onClick(
				 ((DialogHolder) secondaryParam).dialog, index);
				if(!listener.keepOpen)
				{
					((DialogHolder) secondaryParam).dialog.dismiss();
				}
			}
		}
	}
}
