package com.garsaria.prl_app.modes.login;

/**
 * Reply to an SMS code request. No caller reads its members.
 */
public class MsgEntity {
}
