package com.garsaria.prl_app.modes.home;

/**
 * One province of the agent-apply province list (getAllprovince). No caller reads its members.
 */
public class Allprovince {
}
