/*
 * A bottom navigation tab built from the widget_bottom_tab layout, with an icon, a label and a red
 * count badge. The constructor inflates the layout and wires the three views. showRed sizes the
 * badge from the shared MessageEvent.num. Selection is passed down to the icon and label, and the
 * tab keeps its own position for the base bar.
 */
package com.solrolor.hopeartsschool.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.event.MessageEvent;
import com.solrolor.www.lib.widget.bottombar.BaseBottomBarTab;

public class BottomBarTab extends BaseBottomBarTab {


    TextView msgIcon;
    TextView msgText;

    TextView navbarRed;

    public BottomBarTab( @NonNull Context context , @DrawableRes int icon , String text ) {
        super( context );
        init( icon , text );
    }

    private void init( @DrawableRes int icon , String text ) {
        // Inflating with a null root drops the root element's layout_ attributes; the view is
        // attached by the addView call below.
        View view = LayoutInflater.from( getContext() ).inflate( R.layout.widget_bottom_tab , null );

        msgIcon = (TextView) view.findViewById( R.id.msgIcon );
        msgText = (TextView) view.findViewById( R.id.msgText );
        navbarRed = (TextView) view.findViewById( R.id.navbarRed );
        msgText.setText( text );


        msgIcon.setBackgroundResource( icon );
        addView( view );
    }


    /**
     * 显示消息红点
     */
    public void showRed() {
        // The badge reads the shared MessageEvent.num: null, zero or below hides it, and 1 to 9
        // show the number. For example, 12 shows "9+" and 3 shows "3".
        if ( MessageEvent.num != null ) {
            if ( MessageEvent.num > 0 ) {
                if ( MessageEvent.num > 9 ) {
                    navbarRed.setText( "9+" );
                }else {
                    navbarRed.setText( MessageEvent.num.toString() );
                }
                navbarRed.setVisibility( View.VISIBLE );
            }else {
                navbarRed.setVisibility( View.GONE );
            }
        }else {
            navbarRed.setVisibility( View.GONE );
        }
    }

    @Override
    public void setSelected( boolean selected ) {
        super.setSelected( selected );
        // The selected state is passed to the icon and the label so that their state-based
        // backgrounds and colors switch with the tab.
        msgIcon.setSelected( selected );
        msgText.setSelected( selected );
    }

    @Override
    public void setTabPosition( int position ) {
        mTabPosition = position;
    }
    @Override
    public int getTabPosition() {
        return mTabPosition;
    }
    /**
     * This stays -1 until setTabPosition is called.
     */
    private int mTabPosition = -1;


}
