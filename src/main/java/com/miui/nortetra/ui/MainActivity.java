/*
 * Builds a debug screen whose buttons and switches trigger voice-trigger actions by hand. onCreate
 * reads the XATX and FindPhone model records to set up two recognition switches, then wires
 * buttons that open training, settings and find-phone screens, shut the service down, start a
 * countdown that ends in a deliberate crash, and open dialogs for version info, model upgrade and
 * raw data transfer. The dialog helpers only collect input or show text and pass each choice to
 * the upgrade manager or the sync service. The countdown keeps its state in the button label and
 * is driven by the handler field.
 */
package com.miui.nortetra.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.miui.nortetra.R;
import com.miui.nortetra.SetupTrainingActivity;
import com.miui.nortetra.TrainingActivity;
import com.miui.nortetra.NorteTraApplication;
import com.miui.voicetrigger.NorteTraFacade;
import com.miui.nortetra.NorteTraService;
import com.miui.nortetra.baseUtils.ApiUtils;
import com.miui.nortetra.enrollUpgrade.EnrollUpgradeMgr;
import com.miui.voicetrigger.findPhone.FindPhoneSettingsActivity;
import com.miui.nortetra.debugtest.NorteTraModelProvider;
import com.miui.nortetra.service.SyncIntentService;

public class MainActivity extends Activity {

    private static final String TAG = "MainActivity";

    /**
     * Created with no looper argument while the activity is built on the main thread, so the
     * countdown ticks run on the UI thread and may touch views.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        final Switch switchXATX = (Switch) findViewById(R.id.Switch_XATX);
        // Looks up the model registered under the key "XATX"; a null result hides the switch.
        NorteTraModelProvider.ModelInfo xatxBean = NorteTraModelProvider.queryModel(this, "XATX");
        if (xatxBean != null) {
            String text = switchXATX.getText() + "|word:" + xatxBean.getWord() + "|status:" + xatxBean.getStatus() + "|model:" + xatxBean.getModel() + "|type:" + xatxBean.getType();
            switchXATX.setText(text);

            // Status 0 disables the switch, 1 shows it off and 2 shows it on; any other value
            // leaves the layout's default state.
            if (xatxBean.getStatus() == 0) {
                switchXATX.setEnabled(false);
            } else if (xatxBean.getStatus() == 1) {
                switchXATX.setChecked(false);
            } else if (xatxBean.getStatus() == 2) {
                switchXATX.setChecked(true);
            }
        } else {
            switchXATX.setVisibility(View.GONE);
        }
        // Registered after the initial setChecked calls, so setting the starting state neither
        // starts nor stops recognition; only later changes do.
        switchXATX.setOnCheckedChangeListener(new Switch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
                if (checked) {
                    NorteTraModelProvider.startRecognition(MainActivity.this, "XATX");
                } else {
                    NorteTraModelProvider.stopRecognition(MainActivity.this, "XATX");
                }
            }
        });

        final Switch switchFindPhone = (Switch) findViewById(R.id.Switch_FindPhone);
        // Same wiring as the XATX switch, keyed by "FindPhone".
        NorteTraModelProvider.ModelInfo findPhoneBean = NorteTraModelProvider.queryModel(this, "FindPhone");
        if (findPhoneBean != null) {
            String text = switchFindPhone.getText() + "|word:" + findPhoneBean.getWord() + "|status:" + findPhoneBean.getStatus() + "|model:" + findPhoneBean.getModel() + "|type:" + findPhoneBean.getType();
            switchFindPhone.setText(text);

            if (findPhoneBean.getStatus() == 0) {
                switchFindPhone.setEnabled(false);
            } else if (findPhoneBean.getStatus() == 1) {
                switchFindPhone.setChecked(false);
            } else if (findPhoneBean.getStatus() == 2) {
                switchFindPhone.setChecked(true);
            }
        } else {
            switchFindPhone.setVisibility(View.GONE);
        }
        switchFindPhone.setOnCheckedChangeListener(new Switch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
                if (checked) {
                    NorteTraModelProvider.startRecognition(MainActivity.this, "FindPhone");
                } else {
                    NorteTraModelProvider.stopRecognition(MainActivity.this, "FindPhone");
                }
            }
        });

        Button version = (Button) findViewById(R.id.app_versionTxt);
        version.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appInfoDialog();
            }
        });

        Button reEnroll = (Button) findViewById(R.id.reEnrollUpgrade_versionTxt);
        reEnroll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reEnrollInfoDialog();
            }
        });

        Button button_mainActivity = (Button) findViewById(R.id.button_mainActivity);
        button_mainActivity.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                TrainingActivity.startActivity(MainActivity.this);
            }
        });

        Button button_setup_mainActivity = (Button) findViewById(R.id.button_setup_mainActivity);
        button_setup_mainActivity.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                SetupTrainingActivity.LAUNCHER.start(MainActivity.this);
            }
        });

        Button btn_setting_Activity = (Button) findViewById(R.id.button_settingActivity);
        btn_setting_Activity.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Intent intent = new Intent("com.miui.nortetra.ACTION_NORTETRA_SETTINGS");
                // Restricting the intent to this package means only an activity of this app can
                // answer the settings action.
                intent.setPackage(getPackageName());
                startActivity(intent);
            }
        });

        Button button_find_phone_settingActivity = (Button) findViewById(R.id.button_find_phone_settingActivity);
        // A command type above -1 means the FindPhone command is known; otherwise the button is
        // disabled and removed from the layout.
        if (NorteTraFacade.getInstance().getCommandType("FindPhone") > -1) {
            button_find_phone_settingActivity.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    FindPhoneSettingsActivity.startActivity(MainActivity.this);
                }
            });
        } else {
            button_find_phone_settingActivity.setEnabled(false);
            button_find_phone_settingActivity.setVisibility(View.GONE);
        }

        Button button_service_died = (Button) findViewById(R.id.button_service_died);
        button_service_died.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                NorteTraService.shutdownService(MainActivity.this);
            }
        });

        final Button btn_test_fc = (Button) findViewById(R.id.button_testFC);
        btn_test_fc.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Passes the button so the countdown can show the remaining seconds as its label.
                countdownDialog(btn_test_fc);
            }
        });

        // internal data
        final Button button_getInternalData = (Button) findViewById(R.id.button_getInternalData);
        button_getInternalData.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                getEnrollUploadDialog();
            }
        });
    }

    /**
     * App Info
     */
    private void appInfoDialog() {
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
        normalDialog.setTitle("应用信息Dialog");

        String versionName = ApiUtils.getVersionName(getBaseContext(), getPackageName());
        normalDialog.setMessage(versionName);

        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
    }

    /**
     * countdown dialog
     */
    private void countdownDialog(final TextView btn_test_fc) {
        final EditText editText = new EditText(this);
        AlertDialog.Builder inputDialog =
                new AlertDialog.Builder(this);
        // The entered text is read only when the positive button is pressed.
        inputDialog.setTitle("倒计时Dialog,输入时间,单位秒").setView(editText);
        inputDialog.setPositiveButton("确定",
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    int seconds = 0;
                    try {
                        // recordStart runs before the input is parsed, so it runs even when the
                        // text is not a number.
                        NorteTraApplication.recordStart();
                        // Empty or non-numeric input throws NumberFormatException and leaves
                        // seconds at 0, so no countdown or crash is scheduled; zero and negative
                        // numbers are skipped the same way.
                        seconds = Integer.valueOf(editText.getText().toString());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    if (seconds > 0) {
                        // Example: for input 5 the label shows 5, 4, 3, 2, 1, 0 one second apart,
                        // and the crash runnable fires 5000 ms after the press, so both end at
                        // about the same moment.
                        countdownText(btn_test_fc, seconds);

                        // crash deliberately once the countdown is over
                        new Handler().postDelayed(new Runnable(){
                            public void run() {
                                // The division throws an uncaught ArithmeticException on the main
                                // thread.
                                int crash = 100 / 0;
                            }
                        }, seconds * 1000);
                    }
                }
            }).show();
    }

    /**
     * Recursive countdown: shows start, then one second later reads the number back from the view,
     * subtracts one and calls itself again, stopping once it has shown 0. The view text is the
     * only counter, so if something else sets it to non-numeric text the parse fails and the
     * countdown stops.
     */
    private void countdownText(final TextView textView, int start) {
        textView.setText("" + start);

        if (start > 0) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int num = 0;
                    String now = textView.getText().toString();
                    try {
                        num = Integer.valueOf(now);
                        num -= 1;
                        countdownText(textView, num);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }, 1000);
        }
    }

    /**
     * re-enroll and upgrade info
     */
    private void reEnrollInfoDialog() {
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
        normalDialog.setTitle("模型升級Dialog");

        // The version text comes from the upgrade manager singleton; the dialog only displays it.
        String versionInfo = EnrollUpgradeMgr.getInstance().getVersionInfo(getApplicationContext());
        normalDialog.setMessage(versionInfo);

        // "退出" only dismisses the dialog, "取消" stops the running upgrade task, and "重新升级" stops it
        // and then starts a test run with the value 180000L.
        normalDialog.setPositiveButton("退出",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        EnrollUpgradeMgr.getInstance().stopTask();
                    }
                })
        .setNeutralButton("重新升级", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        EnrollUpgradeMgr.getInstance().stopTask();
                        EnrollUpgradeMgr.getInstance().startTaskForTest(getApplicationContext(), 180000L);
                    }
                }).show();

    }

    /**
     * datas for enroll history and upload
     */
    private void getEnrollUploadDialog() {
        // Shows three numbered help steps, each followed by CRLF and an extra newline, above an
        // inflated layout that holds the transfer buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("用户体验计划");
        StringBuilder sb = new StringBuilder();
        sb.append("1.小爱版本 >= 4.2.0, autotest 版本");
        sb.append("\r\n");
        sb.append("\n");
        sb.append("2.log目录: MIUI/debug_log/com.miui.voiceassist/enroll_vtr_xxx.log");
        sb.append("\r\n");
        sb.append("\n");
        sb.append("3.依据log中request_id,   在server搜索并下载取音频文件\r http://log-search.example/app/kibana");

        builder.setMessage(sb.toString());
        View view  = LayoutInflater.from(this)
                .inflate(R.layout.main_layout_user_experience, null);
        builder.setView(view);
        // A null listener leaves the button with the dialog's default action of dismissing it.
        builder.setPositiveButton("确定", null);
        AlertDialog dialog = builder.create();
        dialog.show();

        // The buttons are looked up only after show(), because the dialog's window content exists
        // only once it is shown; any failure while wiring them, such as a null button from a
        // missing id, is logged and the dialog stays open.
        try {
            Button btn_transfer_enroll = (Button) dialog.getWindow().findViewById(R.id.btn_transfer_enroll);
            btn_transfer_enroll.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Starts the enroll transfer with two empty strings; the toast appears at once
                    // and does not wait for the transfer to finish.
                    SyncIntentService.startActionTransferEnrollRaw(MainActivity.this, "", "");
                    Toast.makeText(MainActivity.this,
                            "声纹注册传输完成,稍后检查log文件| log目录: MIUI/debug_log/com.miui.voiceassist/enroll_vtr_xxx.log",
                            Toast.LENGTH_LONG).show();
                }
            });

            Button btn_transfer_capture = (Button) dialog.getWindow().findViewById(R.id.btn_transfer_capture);
            btn_transfer_capture.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Same pattern for the captured wake-up data.
                    SyncIntentService.startActionTransferCaptureRaw(MainActivity.this, "", "");
                    Toast.makeText(MainActivity.this,
                            "唤醒数据传输完成,稍后检查log文件| log目录: MIUI/debug_log/com.miui.voiceassist/enroll_vtr_xxx.log",
                            Toast.LENGTH_LONG).show();
                }
            });

            Button btn_upload_cloud = (Button) dialog.getWindow().findViewById(R.id.btn_upload_cloud);
            btn_upload_cloud.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Same pattern for the cloud upload.
                    SyncIntentService.startActionUploadRaw(MainActivity.this, "", "");
                    Toast.makeText(MainActivity.this,
                            "上传5秒后检查log文件,人工听录音", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "", e);
        }
    }
}
