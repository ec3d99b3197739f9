/*
 * Opens ImageZoomActivity for the pager's selectedId when a slide's image (mode 0) or card (other
 * modes) is tapped. Both modes run the same code. The id must be above zero, so a tap does nothing
 * while the field holds its default 0. The id travels as the int extra "id".
 */
package app.shop;

import android.content.Intent;
import android.view.View;

import com.galrolor.dorbedex.Activities.ImageZoomActivity;


import app.settings.PreferenceStore;

public final class ImageZoomListener implements View.OnClickListener
{
	public final int mode;

	public final ImagePagerAdapter owner;

	public ImageZoomListener(ImagePagerAdapter owner, int mode)
	{
		this.mode = mode;
		this.owner = owner;
	}

	@Override
	public final void onClick(View view)
	{
		ImagePagerAdapter owner = this.owner;

		switch(mode)
		{
			case 0:
			{
				//region listener
				try
				{
					if(owner.selectedId > 0)
					{
						Intent intent = new Intent(owner.activity, ImageZoomActivity.class);
						intent.putExtra("id", owner.selectedId);
						owner.activity.startActivity(intent);
					}
				}
				catch(Exception ignored) {}
				//endregion

				return;
			}

			default:
			{
				//region listener
				try
				{
					if(owner.selectedId > 0)
					{
						Intent intent = new Intent(owner.activity, ImageZoomActivity.class);
						intent.putExtra("id", owner.selectedId);
						owner.activity.startActivity(intent);
					}
				}
				catch(Exception ignored) {}
				//endregion
			}
		}
	}
}
