/*
 * Feeds a list of UserTrace objects to an Android list view as UserTraceCardView cards. getCount
 * and getItem read the shared userTraces list. getView reuses a recycled card when one is passed
 * in, otherwise it builds one from the stored context, and then binds the trace at that position.
 * setItems only swaps the list reference; nothing here triggers a redraw.
 */
package fr.nornetor.views.stats.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import fr.nornetor.core.usertraces.UserTrace;
import fr.nornetor.views.stats.UserTraceCardView;
import fr.nornetor.views.stats.UserTraceCardView_;

import java.util.List;

public class UserTraceCardsAdapter extends BaseAdapter
{
    public Context context;
    public List<UserTrace> userTraces;

    public UserTraceCardsAdapter(Context context, List<UserTrace> userTraces)
    {
        super();
        this.context = context;
        this.userTraces = userTraces;
    }

    @Override
    public int getCount()
    {
        return userTraces.size();
    }

    @Override
    public UserTrace getItem(int position)
    {
        return userTraces.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Every item reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        UserTraceCardView view;
        if (convertView == null)
        {
            view = UserTraceCardView_.build(context);
        }
        else
        {
            // The recycled view is cast without a check, so it must be a card built by this
            // adapter.
            view = (UserTraceCardView) convertView;
        }

        UserTrace userTrace = this.getItem(position);
        view.setUserTrace(userTrace);

        return view;
    }

    public void setItems(List<UserTrace> traces)
    {
        this.userTraces = traces;
    }
}
