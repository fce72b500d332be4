/*
 * compare casts both arguments to the type its tag expects, so mixing types or using the wrong tag
 * throws ClassCastException. Tags 0 to 13 each have a branch. Every other byte value, negative
 * ones included, orders TimestampedEntry objects by timestamp. Most numeric branches sort
 * ascending by returning the difference of two ints.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

/**
 * Comparators for several kinds of values; {@link #tag} selects the ordering.
 */
public final class Orderings
 implements Comparator
{
	/**
	 * A comparator here holds no state but its tag, so one shared object can serve every sort of
	 * that kind.
	 */
	public static final Orderings ScopeOrder = new Orderings((byte) 8);
	public static final Orderings ProtoFieldOrder = new Orderings((byte) 13);
	public final byte tag;

	public Orderings(byte n)
	{
		tag = n;
	}

	@Override
	public final int compare(Object a, Object b)
	{
		switch(tag)
		{
			case 0 ->
			{
				int[] coa = (int[]) a;
				int[] cob = (int[]) b;
				// Sorts ascending by first element: {3, ...} against {7, ...} gives -4. Both
				// arrays need at least one element.
				return(coa[0] - cob[0]);
			}
			case 1 ->
			{
				View va = (View) a;
				View vb = (View) b;
				WeakHashMap viewMap = ViewCompatHelper.viewMap;
				// Equal Z values give 0, and so does NaN against any value, since both comparisons
				// are false.
				float fa = ViewApiHelper.getZ(va);
				float fb = ViewApiHelper.getZ(vb);
				// Higher views first
				return((fa > fb) ?
				 -1 : (fa < fb) ? 1 : 0
				);
			}
			case 5 ->
			{
				SequencedEntry oa = (SequencedEntry) a;
				SequencedEntry ob = (SequencedEntry) b;
				long ta = oa.sequence;
				long tb = ob.sequence;
				return(Long.compare(ta, tb));
			}
			case 6 ->
			{
				// Ascending by getTop, so the view nearest the top comes first.
				return(((View) a).getTop() - ((View) b).getTop());
			}
			case 3 ->
			{
				PrefetchTask sa = (PrefetchTask) a;
				PrefetchTask sb = (PrefetchTask) b;
				int result = 0;
				RecyclerView ra = (sa.recyclerView == null) ? null : sa.recyclerView;
				RecyclerView rb = (sb.recyclerView == null) ? null : sb.recyclerView;
				// The tests run in this order. Tasks with a RecyclerView come before those
				// without. Next, immediate tasks come first. Next, larger viewVelocity comes
				// first. Last, smaller distanceToItem comes first. For velocities 5 and 2 the
				// result is 2 - 5 = -3, so the faster task sorts first.
				if((ra == null) ^ (rb == null))
				{
					return(ra == null) ? 1 : -1;
				}
				else if((sa.immediate != sb.immediate))
				{
					return sa.immediate ? -1 : 1;
				}
				else
				{
					result = sb.viewVelocity - sa.viewVelocity;
					if(result != 0)
					{
						return result;
					}
					return sa.distanceToItem - sb.distanceToItem;
				}
			}
			case 7 ->
			{
				RankedEntry da = (RankedEntry) a;
				RankedEntry db = (RankedEntry) b;
				return(da.rank - db.rank);
			}
			case 4 ->
			{
				IndexedEntry qa = (IndexedEntry) a;
				IndexedEntry qb = (IndexedEntry) b;
				return(qa.index - qb.index);
			}
			case 2 ->
			{
				OrderedEntry ea = (OrderedEntry) a;
				OrderedEntry eb = (OrderedEntry) b;
				return(ea.order - eb.order);
			}
			case 8 ->
			{
				Scope t1 = (Scope) a;
				Scope t2 = (Scope) b;
				return t1.b.compareTo(t2.b);
			}
			case 9 ->
			{
				Scope t1 = (Scope) a;
				Scope t2 = (Scope) b;
				return t1.b.compareTo(t2.b);
			}
			case 10 ->
			{
				// Values of the same kind compare by natural order. Values of different kinds are
				// ordered by KindIndex.compare on their kinds, so the kind decides before the
				// value.
				int Atypin = TextFormatter.valueType(a);
				int Btypin = TextFormatter.valueType(b);
				if(Atypin == Btypin)
				{
					switch(KindIndex.ordinal(Atypin))
					{
						case 0 ->
						{
							return(((Boolean) a).compareTo((Boolean) b));
						}
						case 1 ->
						{
							return(((String) a).compareTo((String) b));
						}
						case 2 ->
						{
							return(((Long) a).compareTo((Long) b));
						}
						case 3 ->
						{
							return(((Double) a).compareTo((Double) b));
						}
						default ->
						{
							// throw null raises NullPointerException when the kind's ordinal is
							// outside 0 to 3.
							throw null;
						}
					}
				}
				else
				{
					return(KindIndex.compare(Atypin, Btypin));
				}
			}
			case 11 ->
			{
				return(((Map.Entry<String, ?>) a).getKey().compareTo(((Map.Entry<String, ?>) b).getKey()));
			}
			case 12 ->
			{
				Map.Entry<?, ?> ma = (Map.Entry<?, ?>) a;
				Map.Entry<?, ?> mb = (Map.Entry<?, ?>) b;
				// Null entries fail here with NullPointerException. The getClass calls below do
				// the same for null keys before compareTo runs. Keys that are not Comparable throw
				// ClassCastException.
				Objects.requireNonNull(ma);
				Objects.requireNonNull(mb);
				Comparable vina = (Comparable) ma.getKey();
				Comparable vinb = (Comparable) mb.getKey();
				vina.getClass();
				vinb.getClass();
				return vina.compareTo(vinb);
			}
			case 13 ->
			{
				KeyedItem va = (KeyedItem) a;
				KeyedItem vb = (KeyedItem) b;
				KeyRegistryTable vca = KeyRegistry.table;
				ItemKey vcop1 = va.key;
				// Each getClass call stops a null key or key value with NullPointerException. The
				// order itself comes from KeyValue.compareWith.
				vcop1.getClass();
				ItemKey vcop2 = vb.key;
				vcop2.getClass();
				KeyValue atuple = vcop1.value;
				atuple.getClass();
				KeyValue btuple = vcop2.value;
				btuple.getClass();
				int vderesult = atuple.compareWith(btuple);
				return vderesult;
			}
			default ->
			{
				// Reached by every tag without its own branch. Long.compare gives ascending
				// timestamps without the overflow that a subtraction could cause.
				TimestampedEntry va = (TimestampedEntry) a;
				TimestampedEntry vb = (TimestampedEntry) b;
				long fa = va.timestamp;
				long fb = vb.timestamp;
				return Long.compare(fa, fb);
			}
		}
	}
}
