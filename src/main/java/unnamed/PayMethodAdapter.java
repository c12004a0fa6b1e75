/*
 * List adapter over the PaylistActivity's payment methods list. Each row inflates payitem_layout,
 * shows the method's name and logo, and gets a PayMethodClickListener bound to its position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client1846095.PaylistActivity;
import cn.ralrotra.client1846095.R;

import java.util.ArrayList;

public final class PayMethodAdapter extends BaseAdapter {
	ArrayList 		methods;
	Context 		context;
    private LayoutInflater 	inflater;
    final PaylistActivity activity;
    
    public PayMethodAdapter(PaylistActivity pl, Context c) {
        super();
        activity = pl;
        methods = pl.payMethods;
        context = c;
        inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    public final int getCount() {
		return methods.size();
	}
    
    public final Object getItem(int position) {
		return methods.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call; convertView is never reused, so each row gets new
		// views and a new click listener.
		View view = inflater.inflate(R.layout.payitem_layout, null);
		ImageView iv = (ImageView)view.findViewById(2131296440);
		TextView tv = (TextView)view.findViewById(R.id.name);
		
		// The drawable is looked up by name at runtime, e.g. logoId 1 gives paylogo_1; if no
		// drawable has that name, getIdentifier returns 0.
		int logoid = activity.getResources().getIdentifier("paylogo_"+((PayMethod)methods.get(position)).logoId, "drawable", activity.getPackageName());
		
		iv.setImageResource(logoid);
        tv.setText(((PayMethod)methods.get(position)).name);
        view.setOnClickListener(new PayMethodClickListener(this, position));
        return view;
	}
}
