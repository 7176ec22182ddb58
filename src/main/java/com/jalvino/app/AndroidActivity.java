/*
 * Start activity that names AppActivity as its next activity class.
 */
package com.jalvino.app;

import com.jalvino.game.common.activities.BaseStartActivity;

public class AndroidActivity extends BaseStartActivity {


    public Class getNextActivityClass(){
        return AppActivity.class;
    }

}
