/*
 * Empty marker interface that declares no members.
 */
package com.dallevex.fig.gamingroom.api

interface ILoadingGameDescModule
