package com.duowan.kiwi.base.login.ui;

public interface ILoginActivity {
}
