package ru.ok.presentation.myprofile.di;

/**
 * Must be assigned to MyProfileComponent.componentFactory before the holder is first read.
 */
public interface ComponentFactory {

    MyProfileComponent createComponent();
}
