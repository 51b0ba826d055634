package com.qualadex.Chat;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Its own screen is not part of this program: a plain activity that the home screen opens.
 */
public class ChatActivity extends AppCompatActivity {
}
