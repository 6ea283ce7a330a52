/*
 * Login button handler for guests: it leaves the room, closes the watching screen and opens the
 * login screen with a bundle describing the current channel.
 */
package com.ixtefen.android.tencent.activity;

import android.os.Bundle;
import android.view.View;

import com.ixtefen.android.talktalk.ui.LoginActivity_;

class LoginClickListener implements View.OnClickListener {
  final LoginPromptListener loginPrompt;

  LoginClickListener(LoginPromptListener loginPrompt) {
    this.loginPrompt = loginPrompt;
  }

  @Override
  public void onClick(View v) {
    // The room is left before the activity finishes, the same order onGuestLogout uses.
    loginPrompt.liveShow.tencentRoom.exitRoom();
    loginPrompt.liveShow.finish();

    // The bundle holds the fields onGuestLogout sends plus the service's tcp ip and port; those
    // two reads need the service to be bound.
    Bundle arguments = new Bundle();
    arguments.putInt("channel_id", loginPrompt.liveShow.channelId);
    arguments.putInt("sub_channel_id", 0);
    arguments.putString("host_identifier", loginPrompt.liveShow.hostIdentifier);
    arguments.putString("room_id", loginPrompt.liveShow.roomId);
    arguments.putString("icon", loginPrompt.liveShow.icon);
    arguments.putString("end_point_ip", loginPrompt.liveShow.streamBinder.getTcpIp());
    arguments.putInt("end_point_port", loginPrompt.liveShow.streamBinder.getTcpPort());
    arguments.putString("singer_name", loginPrompt.liveShow.singerName);
    LoginActivity_.intent(loginPrompt.liveShow)
      .channelBundle(arguments)
      .start();
  }
}
