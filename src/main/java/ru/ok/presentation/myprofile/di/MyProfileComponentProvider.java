package ru.ok.presentation.myprofile.di;

/**
 * Must be assigned to MyProfileComponent.provider before the holder is first read.
 */
public interface MyProfileComponentProvider {

    MyProfileComponent getMyProfileComponent();
}
