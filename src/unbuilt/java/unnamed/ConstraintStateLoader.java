/*
 * Reads one state-variant element from a layout XML parser into pivot and offset dimensions and an
 * optional layout resource id. NaN and -1 mark values the XML did not set.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.Xml;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintStateLoader {
    public float offsetX;
    public float offsetY;
    public float pivotX;
    public float pivotY;
    public int layoutResId;

    public ConstraintStateLoader(Context context, XmlResourceParser xmlResourceParser) {
        this.offsetX = Float.NaN;
        this.offsetY = Float.NaN;
        this.pivotX = Float.NaN;
        this.pivotY = Float.NaN;
        this.layoutResId = -1;
        // Attributes are read through the STATE_VARIANT styleable. The index from getIndex selects
        // the field, and only attributes actually present in the XML are visited.
        TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(xmlResourceParser), StyleableAttrs.STATE_VARIANT);
        int count = a.getIndexCount();
        for (int i = 0; i < count; ++i) {
            int attr = a.getIndex(i);
            if (attr == 0) {
                // If the attribute holds no resource, getResourceId returns the current id. When
                // that is still -1, getResourceTypeName throws Resources.NotFoundException.
                this.layoutResId = a.getResourceId(attr, this.layoutResId);
                String type = context.getResources().getResourceTypeName(this.layoutResId);
                context.getResources().getResourceName(this.layoutResId);
                // Only a "layout" resource is inflated, without a parent, so its ConstraintLayout
                // children can be read into a ConstraintSetBuilder.
                if ("layout".equals(type)) {
                    ConstraintSetBuilder b = new ConstraintSetBuilder();
                    ConstraintLayout tempLayout = (ConstraintLayout) LayoutInflater.from(context).inflate(this.layoutResId, null);
                    b.readFrom(tempLayout);
                }
            } else if (attr == 1) {
                // Index 1 sets pivotY, 2 sets offsetY, 3 sets pivotX and 4 sets offsetX. Passing
                // the current value as the default leaves NaN in place when no dimension can be
                // read.
                this.pivotY = a.getDimension(attr, this.pivotY);
            } else if (attr == 2) {
                this.offsetY = a.getDimension(attr, this.offsetY);
            } else if (attr == 3) {
                this.pivotX = a.getDimension(attr, this.pivotX);
            } else if (attr == 4) {
                this.offsetX = a.getDimension(attr, this.offsetX);
            } else {
                Log.v("ConstraintLayoutStates", "Unknown tag");
            }
        }
        // The TypedArray must be recycled once all attributes have been read, and it must not be
        // used afterwards.
        a.recycle();
    }
}
