/*
 * Builds on the EaseUI conversation list by placing a header with message and announcement badges
 * and three shortcut views above it. initView inflates test_fragment into errorItemContainer,
 * binds the header views and requests both counts. setUpView makes a conversation tap open
 * ChatActivity with the peer's id, avatar and name taken from the last message, and requests the
 * counts again. Both counts are also reloaded when MyMsgActivity or NoticeActivity returns with
 * request code 10012.
 */
package com.garvalio.zhaobiao.fragment;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.garvalio.basecode.utils.MyLog;
import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.activity.ChatActivity;
import com.garvalio.zhaobiao.activity.MyMsgActivity;
import com.garvalio.zhaobiao.activity.NoticeActivity;
import com.garvalio.zhaobiao.request.MyRequest;
import com.garvalio.zhaobiao.request.RequestCallBack;
import com.garvalio.zhaobiao.utils.MySharedPreferences;

import org.json.JSONObject;

public class TestFragment extends EaseConversationListFragment {
    @BindView(R.id.tv_msg_num)
    TextView tvMsgNum;
    @BindView(R.id.tv_gonggao_num)
    TextView tvGonggaoNum;

    /**
     * 初始化布局
     */
    @Override
    protected void initView() {
        super.initView();
        // The header is placed in errorItemContainer, and ButterKnife binds against that container
        // so the header's ids are found there.
        View header = View.inflate(getActivity(), R.layout.test_fragment, null);
        errorItemContainer.addView(header);
        ButterKnife.bind(this, errorItemContainer);
        initData();
    }

    /**
     * Two independent requests, flag true for the message count and false for the announcement
     * count; each callback updates only its own badge.
     */
    private void initData() {
        //消息数量
        MyRequest.messageNumber(SpHelper.getString(getActivity(), "userAccessToken"), true, new RequestCallBack() {
            @Override
            public void response(int code, String body) {
                // Only code 900 updates the badge; other codes leave it as it was.
                if (code == 900) {
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        // A "num" of "0" or "" hides the badge, 1 to 99 shows the number as sent,
                        // and 100 or more shows "99+": 7 gives "7", 150 gives "99+". A missing or
                        // non-numeric "num" makes org.json throw, and the catch leaves the badge
                        // untouched.
                        if (jsonObject.getString("num") != null) {
                            if (!jsonObject.getString("num").equals("")) {
                                if (jsonObject.getInt("num") != 0) {
                                    tvMsgNum.setVisibility(View.VISIBLE);
                                    if (jsonObject.getInt("num") >= 100) {
                                        tvMsgNum.setText("99+");
                                    } else {
                                        tvMsgNum.setText(jsonObject.getString("num"));
                                    }
                                } else {
                                    tvMsgNum.setVisibility(View.GONE);
                                }
                            } else {
                                tvMsgNum.setVisibility(View.GONE);
                            }
                        } else {
                            tvMsgNum.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        //公告数量
        MyRequest.messageNumber(SpHelper.getString(getActivity(), "userAccessToken"), false, new RequestCallBack() {
            @Override
            public void response(int code, String body) {
                if (code == 900) {
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        // Same badge rule as for messages, applied to tvGonggaoNum.
                        if (jsonObject.getString("num") != null) {
                            if (!jsonObject.getString("num").equals("")) {
                                if (jsonObject.getInt("num") != 0) {
                                    tvGonggaoNum.setVisibility(View.VISIBLE);
                                    if (jsonObject.getInt("num") >= 100) {
                                        tvGonggaoNum.setText("99+");
                                    } else {
                                        tvGonggaoNum.setText(jsonObject.getString("num"));
                                    }
                                } else {
                                    tvGonggaoNum.setVisibility(View.GONE);
                                }
                            } else {
                                tvGonggaoNum.setVisibility(View.GONE);
                            }
                        } else {
                            tvGonggaoNum.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 设置会话列表的点击事件
     */
    @Override
    protected void setUpView() {
        super.setUpView();
        // Enables the long-press context menu on the list; onContextItemSelected below reports
        // every selection as handled.
        registerForContextMenu(conversationListView);
        conversationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EMConversation conversation = conversationListView.getItem(position);
                // The conversation id is passed to ChatActivity as userId; a conversation with the
                // current user's own id only shows a toast.
                String username = conversation.conversationId();
                if (username.equals(EMClient.getInstance().getCurrentUser())) {
                    Toast.makeText(getActivity(), R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    // Chat rooms get chatType 3 and other groups get 2; one-to-one conversations
                    // carry no chatType extra.
                    if (conversation.isGroup()) {
                        if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
                            intent.putExtra("chatType", 3);
                        } else {
                            intent.putExtra("chatType", 2);
                        }

                    }
                    intent.putExtra("userId", username);
                    // Peer details come from the last message's attributes. If someone other than
                    // the stored "from_user_id" sent it, the sender's from_* values describe the
                    // peer; otherwise the to_* values do. Missing attributes become "".
                    if (!conversation.getLastMessage().getFrom().equals(MySharedPreferences.get(getActivity(), "from_user_id"))) {

                        intent.putExtra("to_headportrait", conversation.getLastMessage().getStringAttribute("from_headportrait", ""));
                        intent.putExtra("to_username", conversation.getLastMessage().getStringAttribute("from_username", ""));
                        intent.putExtra("to_user_id", conversation.getLastMessage().getStringAttribute("from_user_id", ""));
                    } else {

                        intent.putExtra("to_headportrait", conversation.getLastMessage().getStringAttribute("to_headportrait", ""));
                        intent.putExtra("to_username", conversation.getLastMessage().getStringAttribute("to_username", ""));
                        intent.putExtra("to_user_id", conversation.getLastMessage().getStringAttribute("to_user_id", ""));
                    }

                    startActivity(intent);
                }


            }
        });
        // Reloads both badge counts each time the list is set up.
        initData();
        super.setUpView();
    }

    @Override
    protected void onConnectionDisconnected() {
        super.onConnectionDisconnected();
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both header screens use 10012, so returning from either reloads both counts; resultCode
        // is not checked.
        if (requestCode == 10012) {
            MyLog.e("------------------------");
            initData();
        }
    }


    @OnClick({R.id.tv_msg, R.id.tv_gonggao, R.id.tv_tongzhi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_msg:
                startActivityForResult(new Intent(getActivity(), MyMsgActivity.class), 10012);
                break;
            case R.id.tv_gonggao:
                startActivityForResult(new Intent(getActivity(), NoticeActivity.class), 10012);
                break;
            case R.id.tv_tongzhi:
                ARouter.getInstance().build("/ui/NotifyList").navigation();
                break;
        }
    }
}
