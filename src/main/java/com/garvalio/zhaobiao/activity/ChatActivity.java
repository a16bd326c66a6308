/*
 * Hosts one chat conversation in a ChatFragment placed in R.id.container, and hands the fragment
 * the launching intent's extras as its arguments. The live page is published through the static
 * activityInstance, which onDestroy clears only if it still points at this page. A new intent for
 * the same userId keeps the page, while one for another user finishes it and starts a fresh page
 * with that intent.
 */
package com.garvalio.zhaobiao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.fragment.ChatFragment;
import com.garvalio.zhaobiao.fragment.MyEaseChatFragment;

/**
 * 聊天页面
 *
 */
public class ChatActivity extends AppCompatActivity {
	/**
	 * Static handle on the open chat page, set in initData and cleared in onDestroy.
	 */
	public static ChatActivity activityInstance;
	private MyEaseChatFragment chatFragment;
	String toChatUsername;
	public boolean isPublic = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the soft keyboard hidden when the page opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.activity_chat);
		initData();
	}

	private void initData() {
		activityInstance = this;
		// 获取到与聊天人的会话id
		toChatUsername = getIntent().getExtras().getString("userId");
		isPublic = getIntent().getBooleanExtra("isPublic", false);
		chatFragment = new ChatFragment();
		// 传入参数
		chatFragment.setArguments(getIntent().getExtras());
		getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// a page reopened for another user may have taken the handle already
		if (activityInstance == this)
			activityInstance = null;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// 保证只有一个聊天页面
		String username = intent.getStringExtra("userId");
		// A null or different userId takes the else branch, replacing this page with a new one for
		// that user.
		if (toChatUsername.equals(username))
			super.onNewIntent(intent);
		else {
			finish();
			startActivity(intent);
		}

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
			int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

	}

}
