/*
 * One tick of the send-code button countdown on MobileVerifyActivity, which reposts the activity's
 * countdownTask through its handler every 1000 ms while countdown is positive.
 */
package cn.raltedor.baopinche.personalverify;

import cn.raltedor.baopinche.R;

class CountdownRunnable implements Runnable{
	final MobileVerifyActivity activity;
	CountdownRunnable(MobileVerifyActivity activityInput){
		activity = activityInput;
	}
		@Override
		public void run() {
			// For example, with countdown 2 the ticks show "1s" and then "0s". The third tick sees
			// 0, restores the send label and makes the button clickable again.
			if(activity.countdown>0){
				activity.sendCodeButton.setClickable(false);
				activity.countdown -=1;
				activity.sendCodeButton.setText(Integer.toString(activity.countdown)+"s");
				activity.handler.postDelayed(activity.countdownTask, 1000);
			}else{
				activity.sendCodeButton.setText(activity.getString(R.string.sendcode));
				activity.sendCodeButton.setClickable(true);
			}
		}
	
}
